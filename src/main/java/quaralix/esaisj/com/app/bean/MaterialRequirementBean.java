/*
 * One material requirement: a title plus Integer type and source codes, each null when unset.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

public class MaterialRequirementBean implements Serializable {
    public String materialRequirementTitle;

    public Integer materialRequirementType;

    public Integer materialSource;
}
