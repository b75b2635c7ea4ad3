package app.model;

import app.json.ApiField;

public enum TransactionType {

    @ApiField("payment") payment,
    @ApiField("refund") refund

}
