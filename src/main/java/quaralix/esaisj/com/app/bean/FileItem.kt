/*
 * Pairs a file with its selected flag, which defaults to false.
 */
package quaralix.esaisj.com.app.bean

import java.io.File

data class FileItem(
    val file: File,
    val isSelected: Boolean = false
)
