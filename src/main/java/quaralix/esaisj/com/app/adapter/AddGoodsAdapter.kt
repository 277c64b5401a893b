/*
 * Declares AddGoodsAdapter as an empty class with no base type or members.
 */
package quaralix.esaisj.com.app.adapter

class AddGoodsAdapter
