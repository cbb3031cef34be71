package unnamed

/** An import failure that retrying record by record cannot mend; importers rethrow it as is. */
class FatalImportException(message: String?, cause: Throwable?) : Exception(message, cause)
