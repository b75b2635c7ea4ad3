package app.model;

/**
 * Each constant maps to a wire name identical to its Java name.
 */
public enum ServiceFeature {

    @json.ApiField("freezing")
    freezing,
    @json.ApiField("access")
    access,
    @json.ApiField("customer")
    customer,
    @json.ApiField("towel")
    towel;
}
