/*
 * Holds a list of documents, each a title with HTML content; the public fields and the getters
 * give the same values.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of EH GetProblemSource and the legal-notice requests: titled HTML documents.
 */
public class SolutionBean implements Serializable {

    /**
     * Null when the answer carries no result list.
     */
    public List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        public String Title;
        public String Content;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }
    }
}
