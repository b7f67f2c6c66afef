/*
 * Bundles the message, title and button captions for each kind of competition notice. typeByParams
 * picks one of the four constants from the login situation. The cancel caption, details line and
 * icon are the same for every constant.
 */
package obtator.jconnection;

import trader.common.IconDescriptor;
import obtator.trader.common.Icons;
import obtator.trader.common.tag.Tag;
import obtator.trader.common.tag.Tags;

public enum CompetitionType
{
  COMPETION_ON_INITIAL_LOGIN(Tags.COMPETITION_MSG, Tags.COMPETITION_TITLE, Tags.CONTINUE_LOGIN_CAPTION),  COMPETION_ON_RECONNECT(Tags.COMPETITION_MSG, Tags.COMPETITION_TITLE, Tags.CONTINUE_RECONNECT_CAPTION),  COMPETITION_WITH_READ_ONLY(Tags.READ_ONLY_COMPETITION_MSG, Tags.READ_ONLY_COMPETITION_TITLE, Tags.READ_ONLY_CONTINUE_CAPTION, Tags.SWITCH_RO_TO_RW_CAPTION),  COMPETITION_JUST_SWITCHED_RO_TO_RW(Tags.JUST_SWITCHED_MSG, Tags.READ_ONLY_COMPETITION_TITLE, Tags.READ_ONLY_CONTINUE_CAPTION);
  
  private final Tag m_msgTag;
  private final Tag m_titleTag;
  private final Tag m_cancelCaptionTag = Tags.CANCEL_CAPTION;
  private final Tag m_continueLoginCaptionTag;
  /**
   * Set only for COMPETITION_WITH_READ_ONLY. The other three constants go through the
   * three-argument constructor, so this getter returns null for them.
   */
  private final Tag m_swithROToRWLoginCaptionTag;
  
  public Tag msgTag()
  {
    return this.m_msgTag;
  }
  
  public Tag titleTag()
  {
    return this.m_titleTag;
  }
  
  public Tag cancelCaptionTag()
  {
    return this.m_cancelCaptionTag;
  }
  
  public Tag continueLoginCaptionTag()
  {
    return this.m_continueLoginCaptionTag;
  }
  
  public Tag swithROToRWLoginCaptionTag()
  {
    return this.m_swithROToRWLoginCaptionTag;
  }
  
  public Tag detailsLineTag()
  {
    return Tags.DETAILS_LINE;
  }
  
  public IconDescriptor icon()
  {
    return Icons.COMPETITION_ICON;
  }
  
  private CompetitionType(Tag msgTag, Tag titleTag, Tag continueLoginCaptionTag)
  {
    this(msgTag, titleTag, continueLoginCaptionTag, null);
  }
  
  private CompetitionType(Tag msgTag, Tag titleTag, Tag continueLoginCaptionTag, Tag swithROToRWLoginCaptionTag)
  {
    this.m_msgTag = msgTag;
    this.m_titleTag = titleTag;
    this.m_continueLoginCaptionTag = continueLoginCaptionTag;
    this.m_swithROToRWLoginCaptionTag = swithROToRWLoginCaptionTag;
  }
  
  /**
   * Checks run in priority order: readOnlyEnabled, then justSwitched, then reconnect. For example,
   * reconnect true with justSwitched true and readOnlyEnabled false gives
   * COMPETITION_JUST_SWITCHED_RO_TO_RW, and all false gives the initial-login type. With
   * ConnectionFlags.flowFlag set, only readOnlyEnabled matters, choosing between the reconnect
   * type and the initial-login type.
   */
  public static CompetitionType typeByParams(boolean reconnect, boolean readOnlyEnabled, boolean justSwitched)
  {
    if (ConnectionFlags.flowFlag) {
      return readOnlyEnabled ? COMPETION_ON_RECONNECT : COMPETION_ON_INITIAL_LOGIN;
    }
    if (readOnlyEnabled) {
      return COMPETITION_WITH_READ_ONLY;
    }
    if (justSwitched) {
      return COMPETITION_JUST_SWITCHED_RO_TO_RW;
    }
    if (reconnect) {
      return COMPETION_ON_RECONNECT;
    }
    return COMPETION_ON_INITIAL_LOGIN;
  }
}
