package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      IfFound extends Effect
{
  private Effect  d_then;
  private Effect  d_else;

  public               IfFound(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    // The then-branch is parsed up to a terminator byte: ELSE starts an else-branch and FI closes
    // the block.
    d_then = new EffectSequence(events);
    switch (events.getByte())
    {
    case FI:
      d_else = null;
      break;
    case ELSE:
      d_else = new EffectSequence(events);
      // After an else-branch only FI is accepted; a second ELSE is a separate error from any other
      // byte.
      switch (events.getByte())
      {
      case ELSE:
        throw new EffectFormException("extra ELSE parsing IfFound");
      case FI:
        break;
      default:
        throw new EffectFormException("missing FI after IfFound/Else");
      }
      break;
    default:
      throw new EffectFormException("missing FI after IfFound");
    }
  }

  public void         run(Component where)
                                throws EffectException
  {
    // d_foundFlag is set by earlier effects, so the branch is chosen when the effect runs, not
    // when it is parsed.
    if (d_foundFlag)
    {
      if (d_then != null)
        d_then.run(where);
    }
    else
    {
      if (d_else != null)
        d_else.run(where);
    }
  }
}

// end of IfFound.java //
