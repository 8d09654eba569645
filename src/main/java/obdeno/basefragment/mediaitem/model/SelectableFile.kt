package obdeno.basefragment.mediaitem.model

import java.io.File

data class SelectableFile(val file: File?, val selectableType: SelectableType)
