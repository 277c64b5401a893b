/*
 * Response whose payload is the list of hot search words as plain strings.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class SearchHotWordsBean extends BaseBean implements Serializable {


    public List<String> payload;

}
