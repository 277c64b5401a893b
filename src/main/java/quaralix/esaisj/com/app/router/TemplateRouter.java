package quaralix.esaisj.com.app.router;

/**
 * Deletes a picture of a template being edited (indexType 1: goods picture).
 */
public interface TemplateRouter {
    void deleteImage(int parentPosition, int indexType, int position);
}
