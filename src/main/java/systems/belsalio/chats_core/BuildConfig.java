package systems.belsalio.chats_core;

public final class BuildConfig {
    public static final String API_VERSION = "API-VERSION";
    public static final String API_VERSION_VALUE = "v1.1";
    public static final String BASE_URL = "https://chat-service.example/api/";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "systems.belsalio.chats_core";
    public static final String WSS_URL = "wss://chat-service.example/ws/chat/";
}
