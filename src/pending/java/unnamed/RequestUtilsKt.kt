package unnamed

infix fun RequestBuilder.load(request: RequestParams): RequestBuilder {
    this.setMethod(request.getMethod())
    this.setBody(request.getBody())
    // The body type is read from the request's attributes, which are also
    // merged in below.
    this.setBodyType(request.getAttributes().getOrNull(BodyTypeKey.get()) as BodyType?)
    UrlUtils.copyFrom(this.getUrl(), request.getUrl())
    // Headers are appended, so headers already on the builder are kept alongside the request's.
    this.getHeaders().appendAll(request.getHeaders())
    AttributesUtils.putAll(this.getAttributes(), request.getAttributes())
    return this
}


/**
 * This parses into the builder's existing URL object rather than replacing it.
 */
fun RequestBuilder.setImage(urlString: String) {
    UrlParser.parseInto(this.getUrl(), urlString)
}


/**
 * This always returns false, whatever the body holds.
 */
fun RequestParams.skipRequest(): Boolean {
    getBody()
    return false
}
