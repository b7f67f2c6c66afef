package jalvatra.api;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.DontObfuscate;

import java.math.BigDecimal;

/**
 * Holds typed attribute keys and a default key list for each security type. Each descriptor's name
 * string matches its field name; for example, STRIKE is "STRIKE" with BigDecimal. Keep the two
 * equal when adding a descriptor. Nine keys appear in every default list: IBUNDERLYING,
 * SETTLEMENT_CURRENCY, PRICE_INVALID_CATEGORY, PRODUCT_TYPE, PRICE_FORMATTER, the three economic
 * value rule keys and PRICEFACTOR. A key meant for every type must be added to all nine arrays.
 * Declare each descriptor above the arrays, because static fields initialise in text order and a
 * descriptor declared later would not yet be set when an array is built.
 */
@DontObfuscate
public class ContractParameterDescriptors {

   /**
    * Common values for <code>#RIGHT</code>: Call option. Equals 'C'.
    */
   public static final Character                                        CALL = Character.valueOf('C');
   /**
    * Common values for <code>#RIGHT</code>: Put option. Equals 'P'.
    */
   public static final Character                                        PUT = Character.valueOf('P');
   /**
    * Common values for {@link #EX_STYLE}: European exercise. Equals 'EUROPEAN'.
    */
   public static final String                                        EUROPEAN = "EUROPEAN";
   /**
    * Common values for {@link #EX_STYLE}: American exercise. Equals 'AMERICAN'.
    */
   public static final String                                        AMERICAN = "AMERICAN";

   /**
    * {@link UndDescriptor Underlying Descriptor Hint} - underlying identification string.
    * This string identifies the instrument uniquely on the IB server.
    * Examples:
    * 'AAPLNSDAQ0' - U. S. stock AAPL on NASDAQ;
    * 'AAPLEOP00A' - August 2011 Apple put option (Euronext)
    * <p>
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              IBUNDERLYING = new ExtendedAttributeDescriptor<>
      ("IBUNDERLYING", String.class);

   
   /**
    * {@link UndDescriptor Underlying Descriptor Hint} - industry group name.
    * Type: {@link IndustryGroup}
    */
   public static final ExtendedAttributeDescriptor<IndustryGroup>       INDUSTRY_GROUP = new ExtendedAttributeDescriptor<>
      ("INDUSTRY_GROUP", IndustryGroup.class);

   /**
    * {@link UndDescriptor Underlying Descriptor Hint} - confidence
    * Custom Attribute Descriptor - Double[2]:  borrowing, holding
    */
   public static final ExtendedAttributeDescriptor<Double[]>            CONFIDENCE = new ExtendedAttributeDescriptor<>
      ("CONFIDENCE",
          Double[].class);

   /**
    * {@link UndDescriptor Underlying Descriptor Hint} - correlation with market.
    * Custom Attribute Descriptor - Double
    */
   public static final ExtendedAttributeDescriptor<Double>              CORRELATION = new ExtendedAttributeDescriptor<>
      ("CORRELATION",
          Double.class);
   
   /**
    * {@link UndDescriptor Underlying Descriptor Hint} - normalized settlement currency
    * Custom Attribute Descriptor - Currency
    */
   public static final ExtendedAttributeDescriptor<Currency>            SETTLEMENT_CURRENCY = new ExtendedAttributeDescriptor<>
      ("SETTLEMENT_CURRENCY", Currency.class);
   
   /**
    * {@link UndDescriptor Underlying Descriptor Hint} - name of underlying contract's currency category.
    * Type: Currency        
    */
   public static final ExtendedAttributeDescriptor<Currency>            FOREIGN_CURRENCY = new ExtendedAttributeDescriptor<>
      ("FOREIGN_CURRENCY", Currency.class);
   
   /**
    * Name of exchange corresponding to the listing source type.
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              LISTING_EXCHANGE = new ExtendedAttributeDescriptor<>
      ("LISTING_EXCHANGE", String.class);

   /**
    * Contract product type
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              PRODUCT_TYPE = new ExtendedAttributeDescriptor<>
      ("PRODUCT_TYPE", String.class);

   /**
    * Last trading date for a contract
    * Seconds in Expiry represent contract's time for last trade, not necessarily 00:00:00 OR;
    * seconds undefined if only the date is known, in which case toString() will return date only.
    * For bonds without a call or put, this is the maturity date; their maturity descriptor is not available.
    * Type: {@link Expiry}
    */
   public static final ExtendedAttributeDescriptor<Expiry>              LAST_TRADING_DATE = new ExtendedAttributeDescriptor<>
      ("LAST_TRADING_DATE", Expiry.class);

   /**
    * Expiration date of the instrument. i.e. last trade date for futures and options,
    * or last trade date of the underlying future for futures options.
    * Seconds in Expiry represent contract's time for last trade, not necessarily 00:00:00 OR;
    * seconds undefined if only the date is known, in which case toString() will return date only.
    * Type: {@link Expiry}
    */
   public static final ExtendedAttributeDescriptor<Expiry>              REAL_EXPIRATION_DATE = new ExtendedAttributeDescriptor<>
      ("REAL_EXPIRATION_DATE", Expiry.class);
   
   /**
    * Option contract with contract maturity expired.
    * Type: Boolean
    */
   public static final ExtendedAttributeDescriptor<Boolean>             MATURITY_EXPIRED = new ExtendedAttributeDescriptor<>
      ("MATURITY_EXPIRED", Boolean.class);
 
   


   
   /**
    * {@link OptionDescriptor Option Descriptor Hint} - strike price.
    * Type: {@link BigDecimal}
    */
   public static final ExtendedAttributeDescriptor<BigDecimal>          STRIKE = new ExtendedAttributeDescriptor<>
      ("STRIKE", BigDecimal.class);

   /**
    * {@link OptionDescriptor Option Descriptor Hint} - option right.
    * Type: {@link ContractParameterDescriptors#CALL} or ({@link ContractParameterDescriptors#PUT}
    */
   public static final ExtendedAttributeDescriptor<Character>           RIGHT = new ExtendedAttributeDescriptor<>
      ("RIGHT", Character.class);

   /**
    * {@link OptionDescriptor Option Descriptor Hint} - exercise style.
    * {@link ContractParameterDescriptors#EUROPEAN European} or {@link ContractParameterDescriptors#AMERICAN American},
    * for details on common value strings.
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              EX_STYLE = new ExtendedAttributeDescriptor<>
      ("EX_STYLE", String.class);

   /**
    * {@link OptionDescriptor Option Descriptor Hint} - multiplier.
    * Type: {@link BigDecimal}
    */
   public static final ExtendedAttributeDescriptor<BigDecimal>          MULTIPLIER = new ExtendedAttributeDescriptor<>
      ("MULTIPLIER", BigDecimal.class);

   /**
    * {@link GeneralContractDescriptor GeneralContractDescriptor Hint} - contract specific price factor.
    * Type: {@link BigDecimal}
    */
   public static final ExtendedAttributeDescriptor<BigDecimal>          PRICEFACTOR = new ExtendedAttributeDescriptor<>
      ("PRICEFACTOR", BigDecimal.class);

   /**
    * {@link GeneralContractDescriptor GeneralContractDescriptor Hint} - settlement method.
    * Type: {@link SettlementMethod}
    */
   public static final ExtendedAttributeDescriptor<SettlementMethod>    SETTLEMENT_METHOD = new ExtendedAttributeDescriptor<>
      ("SETTLEMENT_METHOD", SettlementMethod.class);

   /**
    * {@link GeneralContractDescriptor GeneralContractDescriptor Hint} - Contract to be physically delivered by IB.
    * Type: Boolean
    */
   public static final ExtendedAttributeDescriptor<Boolean>          IB_PHYS_DELIV = new ExtendedAttributeDescriptor<>
      ("IB_PHYS_DELIV", Boolean.class);

   /**
    * {@link GeneralContractDescriptor GeneralContractDescriptor Hint} - Category of price validation.
    * Boolean value indicating whether or not price validation should be performed on data from this
    * contract, specifically for fields with the price tick type.  Valid values include: 'true' for invalid category (do not validate), 
    * and 'false' for valid category (validate).
    * Type: Boolean
    */
   public static final ExtendedAttributeDescriptor<Boolean>           PRICE_INVALID_CATEGORY = new ExtendedAttributeDescriptor<>
      ("PRICE_INVALID_CATEGORY", Boolean.class);
   
   /**
    * {@link GeneralContractDescriptor GeneralContractDescriptor Hint} - Indicates if contract has an economic value rule.
    * Type: Boolean
    */
   public static final ExtendedAttributeDescriptor<Boolean>           HAS_ECONOMIC_VALUE_RULE = new ExtendedAttributeDescriptor<>
      ("HAS_ECONOMIC_VALUE_RULE", Boolean.class);
   
   /**
    * {@link GeneralContractDescriptor GeneralContractDescriptor Hint} - Name of economic value rule.
    * Type: String   
    */
   public static final ExtendedAttributeDescriptor<String>            ECONOMIC_VALUE_RULE_NAME = new ExtendedAttributeDescriptor<>
      ("ECONOMIC_VALUE_RULE_NAME", String.class);
   
   /**
    * {@link GeneralContractDescriptor GeneralContractDescriptor Hint} - Methodology arguments for economic value rule.
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>            ECONOMIC_VALUE_RULE_ARGS = new ExtendedAttributeDescriptor<>
      ("ECONOMIC_VALUE_RULE_ARGS", String.class);

   /**
    * {@link GeneralContractDescriptor GeneralContractDescriptor Hint} - price formatter.
    * Type: {@link ValueFormatterITF}
    */
   public static final ExtendedAttributeDescriptor<ValueFormatterITF>   PRICE_FORMATTER = new ExtendedAttributeDescriptor<>
      ("PRICE_FORMATTER", ValueFormatterITF.class);

   /**
    * {@link OptionDescriptor Option Descriptor Hint} - dividend protected for option contracts.
    * The future is adjusted for the dividend.
    * Type: Boolean
    */
   public static final ExtendedAttributeDescriptor<Boolean>            DIVIDEND_PROTECTED = new ExtendedAttributeDescriptor<>
      ("DIVIDEND_PROTECTED", Boolean.class);

   /**
    * The issuing entity of a bond or a structured product.
    * Type: {@link IssuerITF}
    */
   public static final ExtendedAttributeDescriptor<IssuerITF>           ISSUER = new ExtendedAttributeDescriptor<>
      ("ISSUER", IssuerITF.class);

   /**
    * if isExpired() is true, maturity indicates when the bond expires.
    * Type: {@link Expiry}
    */
   public static final ExtendedAttributeDescriptor<Expiry>              MATURITY = new ExtendedAttributeDescriptor<>
      ("MATURITY", Expiry.class);
   
   /**
    * Bond coupon rate, in percent.
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              COUPON_RATE = new ExtendedAttributeDescriptor<>
      ("COUPON_RATE", String.class);

   /**
    * Bond CUSIP number. This is a string containing numbers, letters, and spaces.
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              CUSIP = new ExtendedAttributeDescriptor<>
      ("CUSIP", String.class);

   
   
   
   /**
    * Bond coupon type.
    * Type: {@link CouponType}
    */
   public static final ExtendedAttributeDescriptor<CouponType>          COUPON_TYPE = new ExtendedAttributeDescriptor<>
      ("COUPON_TYPE", CouponType.class);

   
   
   /**
    * Bond optionality.
    * Type: {@link Optionality} 
    */
   public static final ExtendedAttributeDescriptor<Optionality>         OPTIONALITY = new ExtendedAttributeDescriptor<>
      ("OPTIONALITY", Optionality.class);
   
   /**
    * Bond rating as provided by Moody's, e.g. 'A1'
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              MOODYS_CREDIT_RATING = new ExtendedAttributeDescriptor<>
      ("MOODYS_CREDIT_RATING", String.class);
 
  
  /**
   * Bond face value.
   * Type: Double
   */
  public static final ExtendedAttributeDescriptor<Double>             FACE_VALUE = new ExtendedAttributeDescriptor<>
     ("FACE_VALUE", Double.class);
  
  
  /**
   * U.S. state for municipal bond.
   * Type: String
   */
  public static final ExtendedAttributeDescriptor<String>              STATE = new ExtendedAttributeDescriptor<>
     ("STATE", String.class);
  
  /**
   * Country of issue for bond.
   * Type: String
   */
  public static final ExtendedAttributeDescriptor<String>              COUNTRY_OF_ISSUE = new ExtendedAttributeDescriptor<>
     ("COUNTRY_OF_ISSUE", String.class);
  


  

   /**
    * {@link UndDescriptor Underlying Descriptor Hint} - Name of underlying contract's country category.
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              ISSUER_COUNTRY = new ExtendedAttributeDescriptor<>
      ("ISSUER_COUNTRY", String.class);
   
   /**
    * {@link UndDescriptor Underlying Descriptor Hint} parent's country category.
    * Parent is equivalent to the issuer of the underlying contract, such as the U.S. state or province for a municipal,or the country for sovereign bond.
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>              PARENT_COUNTRY = new ExtendedAttributeDescriptor<>
      ("PARENT_COUNTRY", String.class);
   
   /**
    * {@link UndDescriptor Underlying Descriptor Hint} - ultimate parent's country category.
    * Ultimate parent is equivalent to the issuer of the underlying's parent contract, such as the U.S. city for a municipal,or the county for sovereign bond.
    * Type: String
    */
   public static final ExtendedAttributeDescriptor<String>             ULTIMATE_PARENT_COUNTRY = new ExtendedAttributeDescriptor<>
      ("ULTIMATE_PARENT_COUNTRY", String.class);
   
   /**
    * Knockout or redemption price for warrants
    */
   public static final ExtendedAttributeDescriptor<BigDecimal>          KNOCKOUT_PRICE = new ExtendedAttributeDescriptor<>
      ("KNOCKOUT_PRICE", BigDecimal.class);
   
   /**
    * Rebate is present for this warrant
    */
   public static final ExtendedAttributeDescriptor<Boolean>             REBATE_PRESENT = new ExtendedAttributeDescriptor<>
      ("REBATE_PRESENT", Boolean.class);
   
   /**
    * Marketing name of the structured instrument
    */
   public static final ExtendedAttributeDescriptor<String>              MARKETING_NAME = new ExtendedAttributeDescriptor<>
      ("MARKETING_NAME", String.class);
   
   /**
    * Multiplier of a contract on the top of the price factor to get the number of warrants
    * or the actual contract size to the hedging contract if it's an IOPT.
    */
   public static final ExtendedAttributeDescriptor<Double>       RELATED_CONTRACT_MULTIPLIER = new ExtendedAttributeDescriptor<>
      ("RELATED_CONTRACT_MULTIPLIER", Double.class);
   
   /**
    * A related contract to get various important information for a warrant or  IOPT contract
    */
   public static final ExtendedAttributeDescriptor<ContractID>       RELATED_CONTRACT = new ExtendedAttributeDescriptor<>
      ("RELATED_CONTRACT", ContractID.class);
   
   /**
    * The warrant can result in an index or a stock and hence this is the related contract type
    */
   public static final ExtendedAttributeDescriptor<RelatedContractType>       RELATED_CONTRACT_TYPE = new ExtendedAttributeDescriptor<>
      ("RELATED_CONTRACT_TYPE", RelatedContractType.class);
   
   /**
    * Indicative contract for a CFD contract
    */
   public static final ExtendedAttributeDescriptor<ContractID>       INDICATIVE_CONTRACT = new ExtendedAttributeDescriptor<>
      ("INDICATIVE_CONTRACT", ContractID.class);
   
   
   /* Default descriptors for each SecurityType */
   /**
    * Descriptor variety for Indices
    */
   public static final ExtendedAttributeDescriptor<?> [] DEFAULT_INDEX_EAD =
   {
                       IBUNDERLYING,
                       LISTING_EXCHANGE,
                       SETTLEMENT_CURRENCY,
                       INDUSTRY_GROUP,
                       PRICE_INVALID_CATEGORY,
                       CONFIDENCE,
                       CORRELATION,
                       PRODUCT_TYPE,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
                       RELATED_CONTRACT,
                       RELATED_CONTRACT_MULTIPLIER,
                       RELATED_CONTRACT_TYPE,
                       ISSUER_COUNTRY,
   };

   /**
    * Descriptor variety for bags and other contracts without their own relationship data
    */
   public static final ExtendedAttributeDescriptor<?>[] DEFAULT_OPAQUE_EAD =
   {
                       IBUNDERLYING,
                       LISTING_EXCHANGE,
                       MULTIPLIER,
                       SETTLEMENT_CURRENCY,
                       INDUSTRY_GROUP,
                       PRICE_INVALID_CATEGORY,
                       CONFIDENCE,
                       CORRELATION,
                       PRODUCT_TYPE,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
   };

   /**
    * Holds the same 17 keys, in the same order, as DEFAULT_INDEX_EAD, but it is a separate array,
    * so a change to one list is not carried into the other. Compared with DEFAULT_OPAQUE_EAD it
    * drops MULTIPLIER and adds RELATED_CONTRACT, RELATED_CONTRACT_MULTIPLIER,
    * RELATED_CONTRACT_TYPE and ISSUER_COUNTRY. Those three related contract keys appear only here,
    * in DEFAULT_INDEX_EAD and in DEFAULT_CASH_EAD.
    */
   public static final ExtendedAttributeDescriptor<?> [] DEFAULT_STK_EAD =
   {
                       IBUNDERLYING,
                       LISTING_EXCHANGE,
                       SETTLEMENT_CURRENCY,
                       INDUSTRY_GROUP,
                       PRICE_INVALID_CATEGORY,
                       CONFIDENCE,
                       CORRELATION,
                       PRODUCT_TYPE,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
                       RELATED_CONTRACT,
                       RELATED_CONTRACT_MULTIPLIER,
                       RELATED_CONTRACT_TYPE,
                       ISSUER_COUNTRY,
   };
   
   /**
    * This is the stock list with FOREIGN_CURRENCY placed right after SETTLEMENT_CURRENCY and
    * ISSUER_COUNTRY removed, still 17 keys. Only this list and DEFAULT_CFD_EAD carry both currency
    * keys. Both are typed Currency, so a reader must tell them apart by key, not by value type.
    * The trailing comma after the last entry is legal in an array initialiser and adds no element.
    */
   public static final ExtendedAttributeDescriptor<?> [] DEFAULT_CASH_EAD =
   {
                       IBUNDERLYING,
                       LISTING_EXCHANGE,
                       SETTLEMENT_CURRENCY,
                       FOREIGN_CURRENCY,
                       INDUSTRY_GROUP,
                       PRICE_INVALID_CATEGORY,
                       CONFIDENCE,
                       CORRELATION,
                       PRODUCT_TYPE,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
                       RELATED_CONTRACT,
                       RELATED_CONTRACT_MULTIPLIER,
                       RELATED_CONTRACT_TYPE,                 
   };
   
   /**
    * Holds 15 keys. Unlike the stock list it has none of LISTING_EXCHANGE, INDUSTRY_GROUP,
    * CONFIDENCE, CORRELATION, the related contract keys or ISSUER_COUNTRY. It adds
    * LAST_TRADING_DATE, MULTIPLIER, SETTLEMENT_METHOD, IB_PHYS_DELIV, DIVIDEND_PROTECTED and
    * MATURITY_EXPIRED. DIVIDEND_PROTECTED is found in this list only, not in DEFAULT_OPT_EAD or
    * DEFAULT_IOPT_EAD, so option types get no such key by default.
    */
   public static final ExtendedAttributeDescriptor<?> [] DEFAULT_FUT_EAD =
   {
                       IBUNDERLYING,
                       LAST_TRADING_DATE,
                       MULTIPLIER,
                       SETTLEMENT_CURRENCY,
                       SETTLEMENT_METHOD,
                       IB_PHYS_DELIV,
                       PRICE_INVALID_CATEGORY,
                       PRODUCT_TYPE,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
                       DIVIDEND_PROTECTED,
                       MATURITY_EXPIRED
   };
   
   /**
    * Holds 14 keys. It shares the settlement, delivery and pricing keys of DEFAULT_FUT_EAD but has
    * no LAST_TRADING_DATE, DIVIDEND_PROTECTED or MATURITY_EXPIRED, so this default set holds no
    * date key at all. It adds FOREIGN_CURRENCY after SETTLEMENT_CURRENCY. INDICATIVE_CONTRACT, a
    * ContractID, appears in no other default list.
    */
   public static final ExtendedAttributeDescriptor<?> [] DEFAULT_CFD_EAD =
   {
                       IBUNDERLYING,
                       MULTIPLIER,
                       SETTLEMENT_CURRENCY,
                       FOREIGN_CURRENCY,
                       SETTLEMENT_METHOD,
                       IB_PHYS_DELIV,
                       PRICE_INVALID_CATEGORY,
                       PRODUCT_TYPE,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
                       INDICATIVE_CONTRACT,
   };
   
   /**
    * Holds 18 keys. It is DEFAULT_FUT_EAD without DIVIDEND_PROTECTED, with STRIKE, RIGHT and
    * EX_STYLE inserted after LAST_TRADING_DATE, and REAL_EXPIRATION_DATE placed before
    * MATURITY_EXPIRED. RIGHT holds a Character matching CALL ('C') or PUT ('P'). EX_STYLE holds a
    * String matching EUROPEAN or AMERICAN, so compare it with equals, not ==. REAL_EXPIRATION_DATE
    * appears only here and in DEFAULT_IOPT_EAD.
    */
   public static final ExtendedAttributeDescriptor<?> [] DEFAULT_OPT_EAD = 
   {                   
                       IBUNDERLYING,                       
                       LAST_TRADING_DATE,
                       STRIKE,
                       RIGHT,
                       EX_STYLE,
                       MULTIPLIER,
                       SETTLEMENT_CURRENCY,
                       SETTLEMENT_METHOD,
                       IB_PHYS_DELIV,
                       PRICE_INVALID_CATEGORY,
                       PRODUCT_TYPE,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
                       REAL_EXPIRATION_DATE,
                       MATURITY_EXPIRED,
   };
      
   /**
    * Holds 22 keys. The first 16 match DEFAULT_OPT_EAD in the same order, followed by ISSUER,
    * KNOCKOUT_PRICE, REBATE_PRESENT and MARKETING_NAME, then the two trailing date keys of that
    * list. KNOCKOUT_PRICE, REBATE_PRESENT and MARKETING_NAME are in this list only, while ISSUER
    * is shared with DEFAULT_BOND_EAD. RELATED_CONTRACT and RELATED_CONTRACT_MULTIPLIER are not
    * part of this default set.
    */
   public static final ExtendedAttributeDescriptor<?> [] DEFAULT_IOPT_EAD = 
   {                   
                       IBUNDERLYING,                       
                       LAST_TRADING_DATE,
                       STRIKE,
                       RIGHT,
                       EX_STYLE,
                       MULTIPLIER,
                       SETTLEMENT_CURRENCY,
                       SETTLEMENT_METHOD,
                       IB_PHYS_DELIV,
                       PRICE_INVALID_CATEGORY,
                       PRODUCT_TYPE,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
                       ISSUER,
                       KNOCKOUT_PRICE,
                       REBATE_PRESENT,
                       MARKETING_NAME,
                       REAL_EXPIRATION_DATE,
                       MATURITY_EXPIRED,
   };

   /**
    * Holds 27 keys, the longest list. It uses MATURITY instead of LAST_TRADING_DATE and puts
    * MULTIPLIER after ISSUER rather than near the front. CUSIP, the coupon keys, OPTIONALITY,
    * MOODYS_CREDIT_RATING, FACE_VALUE, STATE, COUNTRY_OF_ISSUE, PARENT_COUNTRY and
    * ULTIMATE_PARENT_COUNTRY appear in no other list. COUPON_RATE is a String in percent: "4.5"
    * means 4.5 percent, or 0.045 as a fraction, so it must be parsed before arithmetic. FACE_VALUE
    * is a Double, while STRIKE, MULTIPLIER and PRICEFACTOR are BigDecimal.
    */
   public static final ExtendedAttributeDescriptor<?> [] DEFAULT_BOND_EAD = 
   {
                       IBUNDERLYING,
                       LISTING_EXCHANGE,
                       SETTLEMENT_CURRENCY,
                       INDUSTRY_GROUP,
                       PRICE_INVALID_CATEGORY,
                       CONFIDENCE,
                       CORRELATION,
                       PRODUCT_TYPE,
                       CUSIP,
                       MATURITY,
                       COUPON_RATE,
                       COUPON_TYPE,
                       OPTIONALITY,
                       MOODYS_CREDIT_RATING,
                       FACE_VALUE,                    
                       ISSUER,
                       MULTIPLIER,
                       PRICE_FORMATTER,
                       HAS_ECONOMIC_VALUE_RULE,
                       ECONOMIC_VALUE_RULE_NAME,
                       ECONOMIC_VALUE_RULE_ARGS,
                       PRICEFACTOR,
                       STATE,
                       COUNTRY_OF_ISSUE,                          
                       ISSUER_COUNTRY,
                       PARENT_COUNTRY,
                       ULTIMATE_PARENT_COUNTRY,
   };

   /** How a contract settles. */
   @DontObfuscate
   public enum SettlementMethod {
      Cash,
      Delivery
   }

   /** The kind of coupon a bond pays. */
   @DontObfuscate
   public enum CouponType {
      FIXED,
      FLOATING,
      ZERO
   }

   /** Whether a bond can be called or put before maturity. */
   @DontObfuscate
   public enum Optionality {
      NONE,
      CALLABLE,
      PUTABLE
   }

   /** How a related contract relates to the contract. */
   @DontObfuscate
   public enum RelatedContractType {
      UNDERLYING,
      INDICATIVE
   }

   /** The industry group of a company. */
   @DontObfuscate
   public static final class IndustryGroup {
      private final String name;

      public IndustryGroup(String name) {
         this.name = name;
      }

      @Override
      public boolean equals(Object obj) {
         return obj instanceof IndustryGroup && name.equals(((IndustryGroup) obj).name);
      }

      @Override
      public int hashCode() {
         return name.hashCode();
      }

      @Override
      public String toString() {
         return name;
      }
   }

   /** The issuer of a bond. */
   @DontObfuscate
   public interface IssuerITF {
   }

   /** Formats the values of a contract, such as its prices. */
   @DontObfuscate
   public interface ValueFormatterITF {
   }
}
