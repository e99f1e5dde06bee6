/*
 * Alias under which PlaylistRecycler can also be referred to as FastScrollAdapter.
 */
package unnamed

typealias FastScrollAdapter = PlaylistRecycler
