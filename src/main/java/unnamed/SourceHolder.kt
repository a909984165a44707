package unnamed

class SourceHolder(private val source: AdLogger) : Sourced
