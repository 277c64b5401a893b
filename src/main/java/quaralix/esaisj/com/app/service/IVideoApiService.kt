/*
 * Declares an empty class with no members or behavior.
 */
package quaralix.esaisj.com.app.service

class IVideoApiService
