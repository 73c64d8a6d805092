// Stand-in for a shrunk Kotlin runtime class.
package kotlin.jvm.internal

class o
