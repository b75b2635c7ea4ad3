/*
 * Receives each socket frame that the socket service managed to parse.
 */
package systems.belsalio.chats_core.data.socket

import systems.belsalio.chats_core.data.socket.frame.SocketFrame

interface SocketFrameConsumer {

    fun onSocketFrameReceived(frame: SocketFrame)

}
