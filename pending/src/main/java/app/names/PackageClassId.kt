/*
 * Identifies a class by package name and short name, with value equality, hashing and a
 * slash-separated text form. The outerClass and localClass fields are always null, so they take
 * part in equals and hashCode without ever telling two instances apart.
 */
package app.names

/**
 * Represents top/nested/local class ID
 */
class PackageClassId(val packageName: QualifiedName, val shortName: SimpleName) {
    val outerClass: QualifiedName? = null
    val localClass: QualifiedName? = null

    companion object {
        init {
            QualifiedName.of(StandardNames.DEFAULT_NAME)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PackageClassId) return false

        if (packageName != o.packageName) return false
        if (outerClass != o.outerClass) return false
        if (shortName != o.shortName) return false
        if (localClass != o.localClass) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + (outerClass?.hashCode() ?: 0)
        result = 31 * result + shortName.hashCode()
        result = 31 * result + (localClass?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Dots in the package text become slashes, and one slash joins the package to the short
        // name. For example, package text a.b and short name C give a/b/C.
        val sb = StringBuilder(packageName.asString().replace('.', '/'))
        sb.append("/")
        if (outerClass != null) {
            sb.append(outerClass).append(".")
        }
        sb.append(shortName)

        return sb.toString()
    }
}
