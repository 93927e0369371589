package com.dranolix.mobile.common.connector.kct.header;

import java.text.SimpleDateFormat;
import java.util.Date;

//this class is used to the create & update the common header
public abstract class HeaderBaseProvider implements HeaderProvider
{
    private KctCommonHeaderBean kctCommonHeaderBean;

    //this method set the actual header
    public void createKdtHeader()
    {
        kctCommonHeaderBean = createKdtHeaderSpecific();

        // If the subclass returns null, the header stays unset and the next call tries to create
        // it again.
        if (kctCommonHeaderBean != null)
        {
            kctCommonHeaderBean.setClientNow(getCurrentTimeStamp());
        }
    }

    public abstract KctCommonHeaderBean createKdtHeaderSpecific();
    //this method return the current date and time as a formatted string
    public String getCurrentTimeStamp()
    {
        Date currentTimeStamp = new Date();
        // SSSSSSS pads the millisecond count to seven digits and ZZZ prints a numeric zone. For
        // example, 45 ms prints as 0000045 and a one-hour offset as +0100.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZ");
        String strTime = sdf.format(currentTimeStamp);
        return strTime;
    }

    //this method create the actual header, update the common header and return it
    @Override
    public String getKctHeader()
    {
        if (kctCommonHeaderBean == null)
        {
            createKdtHeader();
        }
        else
        {
            updateKdtHeader();
        }
        return kctCommonHeaderBean.getJson();
    }

    @Override
    public String getKctKeyHeader()
    {
        return "X-KCT-Data";
    }

    //this method is used to update the actual header
    public void updateKdtHeader()
    {
        if (kctCommonHeaderBean == null)
        {
            createKdtHeader();
        }
        else
        {
            kctCommonHeaderBean.setClientNow(getCurrentTimeStamp());
            // The returned bean is ignored, so subclasses must change the bean passed in.
            updateKdtHeaderSpecific(kctCommonHeaderBean);
        }
    }

    public abstract KctCommonHeaderBean updateKdtHeaderSpecific(KctCommonHeaderBean kctCommonHeaderBean);
}
