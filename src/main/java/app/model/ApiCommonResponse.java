package app.model;

/**
 * Response with a result and an optional description. Only result has a getter.
 */
public final class ApiCommonResponse {
    @j9.b_2("result")
    private String result;
    @j9.b_2("description")
    private String description;

    public final String getResult() {
        return result;
    }

    @Override
    public final String toString() {
        return "ApiCommonResponse(result=" + result + ", description=" + description + ')';
    }

    @Override
    public final int hashCode() {
        // result is hashed without a null check, so it must be set before hashing. A null
        // description adds 0.
        return (result.hashCode() * 31) + (description == null ? 0 : description.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiCommonResponse)) {
            return false;
        }
        ApiCommonResponse apiCommonResponse = (ApiCommonResponse) other;
        if (!tf.i.c(result, apiCommonResponse.result)) {
            return false;
        }
        if (!tf.i.c(description, apiCommonResponse.description)) {
            return false;
        }
        return true;
    }
}
