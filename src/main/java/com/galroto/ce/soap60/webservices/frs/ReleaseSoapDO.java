/*
 * Bean that adds status and maturity strings to what FolderSoapDO holds; ReleaseSoapDOMarshaler
 * converts it to and from the server's ReleaseDO.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import org.apache.axis.client.Call;

public class ReleaseSoapDO extends FolderSoapDO {
    private String status;
    /**
     * A free-form String; this class checks no set of allowed values.
     */
    private String maturity;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMaturity() {
        return maturity;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ReleaseSoapDO.class);
    }
}
