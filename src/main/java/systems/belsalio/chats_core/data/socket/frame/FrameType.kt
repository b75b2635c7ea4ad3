package systems.belsalio.chats_core.data.socket.frame

/**
 * Types IDs as they come from the WebSocket.
 */
enum class FrameType(val field: String) {
    /**
     * Each field is matched exactly against the wire type string, so changing one stops that frame
     * from decoding.
     */
    SEND_MESSAGE("send_message"), // Client to service

    GET_END_CHAT("end_chat"), // Service to client
    GET_MESSAGE_DELIVERED("message_delivered"), // Service to client
    GET_OPERATOR_MESSAGE("operator_message"), // Service to client - we receive support operator's message
    GET_OPERATOR_CONNECTED("operator_connected"), // Service to client
    GET_OPERATOR_WAITING("operator_waiting"), // Service to client
}
