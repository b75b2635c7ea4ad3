package app.model;

/**
 * Declaration order fixes ordinal(): income is 0 and expense is 1.
 */
public enum TransactionType2 {

	@j9.b_2("income")
	income,
	@j9.b_2("expense")
	expense

}
