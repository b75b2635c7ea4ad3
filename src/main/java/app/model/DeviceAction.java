package app.model;

import j9.b_2;

/**
 * Single constant; its tag is spelled the same as the constant.
 */
public enum DeviceAction {
    @b_2("registerDevice") registerDevice;
}
