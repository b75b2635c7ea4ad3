/*
 * Maps each FrameType to the payload class Gson decodes its data into, and finds a type by its
 * wire string; SocketFrame.parse uses both.
 */
@file:JvmName("FrameTypeKt")

package systems.belsalio.chats_core.data.socket.frame

fun FrameType.getDataFrame(): Class<out DataFrame> {
    return when (this) {
        FrameType.SEND_MESSAGE -> DataSendMessage::class.java

        FrameType.GET_END_CHAT -> DataGetEndChat::class.java
        FrameType.GET_MESSAGE_DELIVERED -> DataGetMessageDelivered::class.java
        FrameType.GET_OPERATOR_MESSAGE -> DataGetOperatorMessage::class.java
        FrameType.GET_OPERATOR_CONNECTED -> DataGetOperatorConnected::class.java
        FrameType.GET_OPERATOR_WAITING -> DataGetOperatorWaiting::class.java
    }
}

/**
 * A linear search that needs an exact match, so an unknown or differently cased string gives null
 * and SocketFrame.parse returns null.
 */
fun String.toFrameType(): FrameType? {
    return FrameType.values().firstOrNull { it.field == this }
}
