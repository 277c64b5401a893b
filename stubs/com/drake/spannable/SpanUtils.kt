// Stand-in for the drake Spannable library (com.github.liangjingkanji:spannable, not served by
// any registry): the CharSequence extension functions called by the app's Kotlin files and by
// the served spannablex 1.0.4 (setSpan, addSpan, replaceSpan). Spans are really applied. Each
// function returns a new Spannable and leaves the receiver unchanged.
@file:JvmName("SpanUtilsKt")

package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Applies [what] (a span, an array or an Iterable of spans, or null for none) to the whole text.
 */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.applySpans(what, 0, builder.length, flags)
    return builder
}

/**
 * Appends [text], with [what] (a span, an array or an Iterable of spans, or null for none)
 * applied to the appended part only.
 */
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    builder.applySpans(what, start, builder.length, flags)
    return builder
}

/**
 * For each match of [regex] in the text, [replacement] decides: null leaves the match as it is,
 * a CharSequence replaces the matched text (keeping its own spans), anything else is applied as
 * span(s) to the matched text. With [quoteGroup] the first capture group of a match, when it
 * matched, is the part replaced or spanned instead of the whole match.
 */
fun CharSequence.replaceSpan(regex: Regex, quoteGroup: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    val builder = SpannableStringBuilder(this)
    // Last match first, so replacing text doesn't move the ranges still to be handled.
    val matches = regex.findAll(this).toList().asReversed()
    for (match in matches) {
        val group = if (quoteGroup && match.groups.size > 1) match.groups[1] else null
        val range = group?.range ?: match.range
        val start = range.first
        val end = range.last + 1
        when (val result = replacement(match)) {
            null -> Unit
            is CharSequence -> builder.replace(start, end, result)
            else -> builder.applySpans(result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

private fun Spannable.applySpans(what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is Array<*> -> what.forEach { applySpans(it, start, end, flags) }
        is Iterable<*> -> what.forEach { applySpans(it, start, end, flags) }
        else -> {
            // A zero-length range would make SPAN_EXCLUSIVE_EXCLUSIVE throw; there is nothing to span.
            if (end > start) setSpan(what, start, end, flags)
        }
    }
}
