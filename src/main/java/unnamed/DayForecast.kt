/*
 * Mutable forecast record; every field except endTime has a default, with dates from DateUtils.
 */
package unnamed

class DayForecast (
    var startTime: Long = 0L,
    var endTime: Long,
    var weatherCode: Int = 0,
    var tmp: String = "",
    var windSpeed: Long = 0,
    var dateText: String = DateUtils.formatDate(),
    var lastUpdated: Long = DateUtils.now())
