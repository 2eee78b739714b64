package app.names

/**
 * Each match is one character. Unicode letters and digits never match, but underscores do.
 */
internal object IdentifierPatterns {
    // any character that is neither a letter nor a digit
    val nonAlphanumeric: Regex = Regex("[^\\p{L}\\p{Digit}]")
}
