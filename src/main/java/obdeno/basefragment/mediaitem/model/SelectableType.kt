package obdeno.basefragment.mediaitem.model

enum class SelectableType {
    IMAGE_FILE
}
