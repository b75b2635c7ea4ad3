package systems.belsalio.chats_core.data.socket.frame

/**
 * Represents generic data frame receiving or sending over WebSocket connection.
 */
abstract class DataFrame
