/*
 * Wraps a response as buffered, keeping status, headers and body, and adds the channel's
 * connection config bytes as the snapshot.
 */
package unnamed

suspend fun ResponseBodyBase.fetchSnapshot(): BufferedHttpResponse {
    val serverConfig = this.bodySource.channel().readConnectionConfig()
    return BufferedHttpResponse(
        statusCode = statusCode,
        headers = headers,
        bodySource = bodySource,
        snapshot = serverConfig.toBytes(),
    )
}
