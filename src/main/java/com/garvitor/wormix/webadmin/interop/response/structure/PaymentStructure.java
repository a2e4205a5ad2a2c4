/*
 * Holds one payment record whose public fields are written as XML attributes, with a toString for
 * logs.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;

public class PaymentStructure {
	
	@XmlAttribute
    public MoneyType moneyType;

    @XmlAttribute
    public int paymentType = -1;

    @XmlAttribute
    public int votes;

    /**
     * As an XML attribute, JAXB writes the Date in xsd:dateTime form.
     */
    @XmlAttribute
    public Date date;

    @XmlAttribute
    public String transactionId;

    @XmlAttribute
    public int amount;
    
    @XmlAttribute
    public int balanse;

    @XmlAttribute
    public String item;

    @Override
    public String toString() {
        return "PaymentStructure{" +
                "moneyType=" + moneyType +
                ", paymentType=" + paymentType +
                ", votes=" + votes +
                ", date=" + date +
                ", transactionId=" + transactionId +
                ", amount=" + amount +
                ", balanse=" + balanse +
                ", item='" + item + '\'' +
                '}';
    }
}
