package unnamed

/** The device registry row under the name the Kotlin device code uses. */
typealias Device = AccountItem
