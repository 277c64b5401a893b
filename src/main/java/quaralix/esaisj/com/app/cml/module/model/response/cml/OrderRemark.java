package quaralix.esaisj.com.app.cml.module.model.response.cml;

/**
 * A note template chosen for the order remark: its name and content.
 */
public class OrderRemark {
    private String templateName;
    private String templateContent;

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateContent() {
        return templateContent;
    }
}
