/*
 * Extends the general KctResponse with comparative results and token-confirmation details: a
 * detail list, a message, a token amount and available balance, and an action with its
 * description. Instances are built either from a response type or by copying a parsed KctResponse,
 * and the extra fields are then filled through setters.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

import java.util.List;

public class KeyComparativeResponse extends KctResponse
{
    /**
     * The HTTP status code for Unprocessable Entity; nothing in this class reads it.
     */
    public static final int HTTP_UNPROCESSABLE_ENTITY = 422;
    private List<KeyComparativeDetail> comparativeDetails;
    private String message;
    private Integer tokenAmount;
    private Integer tokenAvailableBalance;
    private String action;
    private String actionDescription;

    /**
     * Copies the type plus the error, error code, invalid attributes, serials, res, email and ok
     * values from the given response, leaving the comparative fields null. A null argument throws
     * NullPointerException.
     */
    public KeyComparativeResponse(KctResponse kctResponse)
    {
        super(kctResponse.getResponseType());
        setError(kctResponse.getError());
        setErrorCode(kctResponse.getErrorCode());
        setInvalidAttributes(kctResponse.getInvalidAttributes());
        setSerials(kctResponse.getSerials());
        setRes(kctResponse.getRes());
        setEmail(kctResponse.getEmail());
        setOk(kctResponse.getOk());
    }

    public KeyComparativeResponse(KctResponseType responseType)
    {
        super(responseType);
    }

    public String getAction()
    {
        return action;
    }

    public String getActionDescription()
    {
        return actionDescription;
    }

    public List<KeyComparativeDetail> getComparativeDetails()
    {
        return comparativeDetails;
    }

    public String getMessage()
    {
        return message;
    }

    public Integer getTokenAmount()
    {
        return tokenAmount;
    }

    public Integer getTokenAvailableBalance()
    {
        return tokenAvailableBalance;
    }

    public boolean hasKeyComparativeDetails()
    {
        // Returns false for both a null list and an empty one.
        return getComparativeDetails() != null && getComparativeDetails().size() > 0;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setActionDescription(String actionDescription)
    {
        this.actionDescription = actionDescription;
    }

    public void setComparativeDetails(List<KeyComparativeDetail> comparativeDetails)
    {
        this.comparativeDetails = comparativeDetails;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setTokenAmount(Integer tokenAmount)
    {
        this.tokenAmount = tokenAmount;
    }

    public void setTokenAvailableBalance(Integer tokenAvailableBalance)
    {
        this.tokenAvailableBalance = tokenAvailableBalance;
    }
}
