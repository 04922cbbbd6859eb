package unnamed

import java.io.File

/** kotlin.io File functions under the names the code calls (mask: the call's default mask). */
object FileUtils {
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    @JvmStatic
    fun copyTo(source: File, target: File, overwrite: Boolean, mask: Int): File = source.copyTo(target, overwrite)

    @JvmStatic
    fun copyRecursively(source: File, target: File, mask: Int): Boolean = source.copyRecursively(target)

    @JvmStatic
    fun getExtension(file: File): String = file.extension

    @JvmStatic
    fun extensionOf(file: File): String = file.extension
}
