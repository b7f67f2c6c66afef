package zentalix;

/**
 * The life of a price scan transporter: created, connecting to its servers, connected, and
 * finally destroyed.
 */
enum PscanTransporter$State
{
  Created,
  Connecting,
  Connected,
  Destroyed
}
