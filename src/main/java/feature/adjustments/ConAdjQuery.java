/*
 * Query sent to the HMDS service as a CON_ADJ_REQUEST. It carries a start date, an end date and a
 * div request type, each set through its setter.
 */
package feature.adjustments;

import solleza.xml.CancelQuery;
import solleza.xml.Query;

import jconnection.service.ServiceKind;

import jmdclient.HmdsRequestType;

public class ConAdjQuery extends Query {
   public static final String TYPE_C = "C";
   public static final String TYPE_D = "D";
   public static final String TYPE_T = "T";
   private String m_startDate;
   private String m_endDate;
   private String m_divRequestType;

   @Override
   public ServiceKind service() {
      return ServiceKind.HMDS;
   }

   @Override
   public HmdsRequestType requestType() {
      return HmdsRequestType.CON_ADJ_REQUEST;
   }

   public void setStartDate( String date ) {
      this.m_startDate = date;
   }

   public void setEndDate( String date ) {
      this.m_endDate = date;
   }

   public void setDivRequestType( String type ) {
      this.m_divRequestType = type;
   }

   /**
    * The cancel reuses this query's request id so that it refers to the same request.
    */
   @Override
   public CancelQuery cancelQuery() {
      return new CancelQuery( this.requestId(), HmdsRequestType.CON_ADJ_CANCEL );
   }

   /**
    * The log text holds the request id, the conid and both dates, but not the div request type.
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append( "q(" );
      sb.append( this.requestId() );
      sb.append( " conid:" ).append( this.conid() );
      sb.append( " s:" ).append( this.m_startDate );
      sb.append( " e:" ).append( this.m_endDate );
      sb.append( ")" );
      return sb.toString();
   }
}
