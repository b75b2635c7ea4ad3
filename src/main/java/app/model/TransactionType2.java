/*
 * Gson reads and writes the JSON strings "income" and "expense" as these two constants.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum TransactionType2 {

	@SerializedName("income")
	income,
	@SerializedName("expense")
	expense

}
