// Stand-in for media3's Format.
package androidx.media3.common

/**
 * Constructible directly here, unlike media3, where a Format comes from Format.Builder.
 */
class Format
