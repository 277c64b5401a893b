package quaralix.esaisj.com.app.cml.module.model.response.app;

import java.util.List;

/**
 * What ModuleApi.chooseImage hands back to the page: the paths of the chosen (compressed) images.
 */
public class ChooseImageResponse {

    private List<String> filePaths;

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }
}
