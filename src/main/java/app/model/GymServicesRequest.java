package app.model;

import java.util.ArrayList;

public final class GymServicesRequest {
    @j9.b_2("employeeTypeList")
    private final ArrayList<String> employeeTypeList;
    @j9.b_2("gymId")
    private final String gymId;
    @j9.b_2("serviceList")
    private final ArrayList<String> serviceList;

    /**
     * Both lists are always null from this constructor, so only gymId carries a value.
     */
    public GymServicesRequest(String gymId) {
        tf.i.h(gymId, "gymId");
        this.gymId = gymId;
        this.employeeTypeList = null;
        this.serviceList = null;
    }
}
