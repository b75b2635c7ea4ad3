package mappers;

import app.model.GymId;

import util.PriceFormatter;

/**
 * The customer as the screens pass it to each other: the "customerSimpleData" extra holds its JSON,
 * which the receivers read back as a GymId.
 */
public final class CustomerDataMapper {
    private CustomerDataMapper() {
    }

    public static String toSimpleData(GymId customer) {
        return PriceFormatter.toJson(customer);
    }
}
