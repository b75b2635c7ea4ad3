package app.model;

public enum ServiceType {

    @json.ApiField("service")
    service,
    /**
     * Named pack because package is a reserved word in Java. The wire name stays package.
     */
    @json.ApiField("package")
    pack;
}
