/*
 * Mutable connection state that starts at HelloRequest with the default config.
 */
package unnamed

class ConnectionState {
    var status: RequestType = RequestType.HelloRequest
    var config: ConnectionConfig = ConnectionConfig.Defaults
}
