/*
 * Pairs each brand's API name with its build flavor name.
 */
package hammer.system.onsport.network

enum class Brand(val apiName: String, val flavor: String) {
    OnSport("OnSport", "onsport")
}
