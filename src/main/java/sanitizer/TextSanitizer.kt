package sanitizer

/**
 * Cleans event HTML before Html.fromHtml shows it.
 */
object TextSanitizer {

    // Html.fromHtml drops unknown tags but keeps their inner text, so script and style bodies
    // and comments would show up as text; they go with their content. Other tags, iframes
    // included (the video embeds are rewritten afterwards), stay.
    private val hiddenBlocks = listOf(
        Regex("<script\\b[^>]*>.*?</script\\s*>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)),
        Regex("<style\\b[^>]*>.*?</style\\s*>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)),
        Regex("<!--.*?-->", RegexOption.DOT_MATCHES_ALL)
    )

    @JvmStatic
    fun sanitize(html: String): String =
        hiddenBlocks.fold(html) { text, block -> text.replace(block, "") }
}
