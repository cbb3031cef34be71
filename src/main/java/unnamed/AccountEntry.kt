package unnamed

/**
 * One device record in a list that marks which records fit a selection (ValueMapper 9 picks the
 * first that matches). account is the device registry row (Device/AccountItem).
 */
data class AccountEntry(
    val account: AccountItem,
    val matches: Boolean,
)
