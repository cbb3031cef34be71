/*
 * Builds one ComponentSupplier per index in its constructor and keeps each in a final field,
 * handing every factory call this holder and the index number. Two ProviderHolder objects are
 * created before the suppliers for indices 3 and 79 exist, and each is bound to its supplier
 * later, once the suppliers listed in between have been built. Each factory receives a holder
 * whose later fields are still unassigned, so the order of assignments in the constructor decides
 * which suppliers are already visible through this object when each one is made. The class is
 * abstract, so only a subclass can be instantiated, and the DeviceSync it stores is set before any
 * supplier.
 */
package unnamed;

import unnamed.di.ProviderFactory;

/**
 * Container holding one supplier per integer index from 0 to 96. Indices 3 and 79 are reachable
 * only through the two provider holders. Index 95 goes through LazyUtils.lazy instead of
 * ProviderFactory.scoped. AppComponent is the one concrete component: it gives these suppliers
 * the names their readers use. (Sink2 is HandlerSwitch's pointer-input sink, not an entry point.)
 */
public abstract class ComponentHolder implements Provider3,
   DummyProvider20,
   DummyProvider21,
   Sink4,
   AppComponentHolder,
   KProvider18,
   ConfigProvider1,
   ManagerProvider5,
   ServiceProvider3 {
   /**
    * Points at this instance; as a final field with an initializer, it is set before the
    * constructor body runs.
    */
   public final ComponentHolder self = this;
   /**
    * Assigned first in the constructor, so it is already set when any factory call below receives
    * this holder.
    */
   public final DeviceSync context;
   /**
    * Fields appear in the order the constructor assigns them, not in index order: provider5 comes
    * before provider4, and provider2 only after provider65.
    */
   public final ComponentSupplier provider0;
   public final ComponentSupplier provider5;
   public final ComponentSupplier provider4;
   public final ComponentSupplier provider6;
   /**
    * Created before most suppliers but bound to index 3 only later in the constructor; between
    * those two points its delegate is still unset.
    */
   public final ProviderHolder holder0;
   public final ComponentSupplier provider9;
   public final ComponentSupplier provider8;
   public final ComponentSupplier provider12;
   public final ComponentSupplier provider11;
   public final ComponentSupplier provider18;
   public final ComponentSupplier provider17;
   public final ComponentSupplier provider16;
   public final ComponentSupplier provider15;
   public final ComponentSupplier provider19;
   public final ComponentSupplier provider14;
   public final ComponentSupplier provider20;
   public final ComponentSupplier provider13;
   public final ComponentSupplier provider21;
   public final ComponentSupplier provider10;
   public final ComponentSupplier provider23;
   public final ComponentSupplier provider22;
   public final ComponentSupplier provider24;
   public final ComponentSupplier provider7;
   public final ComponentSupplier provider26;
   public final ComponentSupplier provider28;
   public final ComponentSupplier provider27;
   public final ComponentSupplier provider30;
   public final ComponentSupplier provider32;
   public final ComponentSupplier provider31;
   public final ComponentSupplier provider34;
   public final ComponentSupplier provider33;
   public final ComponentSupplier provider29;
   public final ComponentSupplier provider35;
   public final ComponentSupplier provider37;
   public final ComponentSupplier provider38;
   public final ComponentSupplier provider39;
   public final ComponentSupplier provider40;
   public final ComponentSupplier provider41;
   public final ComponentSupplier provider45;
   public final ComponentSupplier provider46;
   public final ComponentSupplier provider44;
   public final ComponentSupplier provider48;
   public final ComponentSupplier provider49;
   public final ComponentSupplier provider50;
   public final ComponentSupplier provider47;
   public final ComponentSupplier provider43;
   public final ComponentSupplier provider52;
   public final ComponentSupplier provider51;
   public final ComponentSupplier provider42;
   public final ComponentSupplier provider54;
   public final ComponentSupplier provider53;
   public final ComponentSupplier provider60;
   public final ComponentSupplier provider59;
   public final ComponentSupplier provider58;
   public final ComponentSupplier provider61;
   public final ComponentSupplier provider57;
   public final ComponentSupplier provider56;
   public final ComponentSupplier provider55;
   public final ComponentSupplier provider36;
   public final ComponentSupplier provider25;
   public final ComponentSupplier provider63;
   public final ComponentSupplier provider64;
   public final ComponentSupplier provider62;
   public final ComponentSupplier provider67;
   public final ComponentSupplier provider69;
   public final ComponentSupplier provider68;
   public final ComponentSupplier provider72;
   public final ComponentSupplier provider71;
   public final ComponentSupplier provider70;
   public final ComponentSupplier provider73;
   public final ComponentSupplier provider66;
   public final ComponentSupplier provider65;
   public final ComponentSupplier provider2;
   public final ComponentSupplier provider77;
   public final ComponentSupplier provider76;
   public final ComponentSupplier provider75;
   public final ComponentSupplier provider74;
   public final ComponentSupplier provider81;
   public final ComponentSupplier provider80;
   public final ComponentSupplier provider83;
   public final ComponentSupplier provider85;
   public final ComponentSupplier provider84;
   /**
    * Bound late in the same way as holder0, but to index 79: it is created just before provider86
    * and bound right after provider82.
    */
   public final ProviderHolder holder1;
   public final ComponentSupplier provider86;
   public final ComponentSupplier provider82;
   public final ComponentSupplier provider87;
   public final ComponentSupplier provider78;
   public final ComponentSupplier provider88;
   public final ComponentSupplier provider1;
   public final ComponentSupplier provider89;
   public final ComponentSupplier provider90;
   public final ComponentSupplier provider91;
   public final ComponentSupplier provider92;
   public final ComponentSupplier provider93;
   public final ComponentSupplier provider94;
   /**
    * Holds the wrapper that LazyUtils.lazy returns, not the ManagerProvider0 that was passed to
    * it.
    */
   public final ComponentSupplier wrappedProvider95;
   public final ComponentSupplier provider96;

   /**
    * Runs every factory call in one fixed sequence. If a factory reads a supplier field through
    * this holder before that field's assignment line, the field is still null at that moment, so
    * moving lines changes what is available when each supplier is made.
    */
   public ComponentHolder(DeviceSync context) {
      this.context = context;
      // Index 0 is the first supplier made; provider1 and provider2 are made much later, after the
      // first holder is bound.
      this.provider0 = ProviderFactory.scoped(this, 0);
      this.provider5 = ProviderFactory.scoped(this, 5);
      this.provider4 = ProviderFactory.scoped(this, 4);
      this.provider6 = ProviderFactory.scoped(this, 6);
      // The holder is allocated with no delegate yet; the null check further down relies on that
      // fresh state.
      this.holder0 = new ProviderHolder();
      this.provider9 = ProviderFactory.scoped(this, 9);
      this.provider8 = ProviderFactory.scoped(this, 8);
      this.provider12 = ProviderFactory.scoped(this, 12);
      this.provider11 = ProviderFactory.scoped(this, 11);
      this.provider18 = ProviderFactory.scoped(this, 18);
      this.provider17 = ProviderFactory.scoped(this, 17);
      this.provider16 = ProviderFactory.scoped(this, 16);
      this.provider15 = ProviderFactory.scoped(this, 15);
      this.provider19 = ProviderFactory.scoped(this, 19);
      this.provider14 = ProviderFactory.scoped(this, 14);
      this.provider20 = ProviderFactory.scoped(this, 20);
      this.provider13 = ProviderFactory.scoped(this, 13);
      this.provider21 = ProviderFactory.scoped(this, 21);
      this.provider10 = ProviderFactory.scoped(this, 10);
      this.provider23 = ProviderFactory.scoped(this, 23);
      this.provider22 = ProviderFactory.scoped(this, 22);
      this.provider24 = ProviderFactory.scoped(this, 24);
      this.provider7 = ProviderFactory.scoped(this, 7);
      this.provider26 = ProviderFactory.scoped(this, 26);
      this.provider28 = ProviderFactory.scoped(this, 28);
      this.provider27 = ProviderFactory.scoped(this, 27);
      this.provider30 = ProviderFactory.scoped(this, 30);
      this.provider32 = ProviderFactory.scoped(this, 32);
      this.provider31 = ProviderFactory.scoped(this, 31);
      this.provider34 = ProviderFactory.scoped(this, 34);
      this.provider33 = ProviderFactory.scoped(this, 33);
      this.provider29 = ProviderFactory.scoped(this, 29);
      this.provider35 = ProviderFactory.scoped(this, 35);
      this.provider37 = ProviderFactory.scoped(this, 37);
      this.provider38 = ProviderFactory.scoped(this, 38);
      this.provider39 = ProviderFactory.scoped(this, 39);
      this.provider40 = ProviderFactory.scoped(this, 40);
      this.provider41 = ProviderFactory.scoped(this, 41);
      this.provider45 = ProviderFactory.scoped(this, 45);
      this.provider46 = ProviderFactory.scoped(this, 46);
      this.provider44 = ProviderFactory.scoped(this, 44);
      this.provider48 = ProviderFactory.scoped(this, 48);
      this.provider49 = ProviderFactory.scoped(this, 49);
      this.provider50 = ProviderFactory.scoped(this, 50);
      this.provider47 = ProviderFactory.scoped(this, 47);
      this.provider43 = ProviderFactory.scoped(this, 43);
      this.provider52 = ProviderFactory.scoped(this, 52);
      this.provider51 = ProviderFactory.scoped(this, 51);
      this.provider42 = ProviderFactory.scoped(this, 42);
      this.provider54 = ProviderFactory.scoped(this, 54);
      this.provider53 = ProviderFactory.scoped(this, 53);
      this.provider60 = ProviderFactory.scoped(this, 60);
      this.provider59 = ProviderFactory.scoped(this, 59);
      this.provider58 = ProviderFactory.scoped(this, 58);
      this.provider61 = ProviderFactory.scoped(this, 61);
      this.provider57 = ProviderFactory.scoped(this, 57);
      this.provider56 = ProviderFactory.scoped(this, 56);
      this.provider55 = ProviderFactory.scoped(this, 55);
      this.provider36 = ProviderFactory.scoped(this, 36);
      this.provider25 = ProviderFactory.scoped(this, 25);
      this.provider63 = ProviderFactory.scoped(this, 63);
      this.provider64 = ProviderFactory.scoped(this, 64);
      this.provider62 = ProviderFactory.scoped(this, 62);
      this.provider67 = ProviderFactory.scoped(this, 67);
      this.provider69 = ProviderFactory.scoped(this, 69);
      this.provider68 = ProviderFactory.scoped(this, 68);
      this.provider72 = ProviderFactory.scoped(this, 72);
      this.provider71 = ProviderFactory.scoped(this, 71);
      this.provider70 = ProviderFactory.scoped(this, 70);
      this.provider73 = ProviderFactory.scoped(this, 73);
      this.provider66 = ProviderFactory.scoped(this, 66);
      this.provider65 = ProviderFactory.scoped(this, 65);
      // Late-bind the delegate of the first holder; it may only be set once
      ProviderHolder firstHolder = this.holder0;
      // The supplier for index 3 is made only after provider65, the last supplier of the block
      // that follows holder0's creation.
      ComponentSupplier firstDelegate = ProviderFactory.scoped(this, 3);
      // A delegate that is already present means the holder was bound before; the constructor then
      // fails with IllegalStateException instead of replacing it, so a holder is bound at most
      // once.
      if (firstHolder.delegate != null) {
         throw new IllegalStateException();
      }
      // From here on holder0 carries the index 3 supplier; provider2, built next, is the first
      // supplier created after this binding.
      firstHolder.delegate = firstDelegate;
      this.provider2 = ProviderFactory.scoped(this, 2);
      this.provider77 = ProviderFactory.scoped(this, 77);
      this.provider76 = ProviderFactory.scoped(this, 76);
      this.provider75 = ProviderFactory.scoped(this, 75);
      this.provider74 = ProviderFactory.scoped(this, 74);
      this.provider81 = ProviderFactory.scoped(this, 81);
      this.provider80 = ProviderFactory.scoped(this, 80);
      this.provider83 = ProviderFactory.scoped(this, 83);
      this.provider85 = ProviderFactory.scoped(this, 85);
      this.provider84 = ProviderFactory.scoped(this, 84);
      // Allocated after provider84; provider86 and provider82 are the only suppliers built while
      // it is still unbound.
      this.holder1 = new ProviderHolder();
      this.provider86 = ProviderFactory.scoped(this, 86);
      this.provider82 = ProviderFactory.scoped(this, 82);
      // Late-bind the delegate of the second holder; it may only be set once
      ProviderHolder secondHolder = this.holder1;
      // The supplier for index 79 is built only after provider82, then checked and stored the same
      // way as the one for index 3.
      ComponentSupplier secondDelegate = ProviderFactory.scoped(this, 79);
      if (secondHolder.delegate != null) {
         throw new IllegalStateException();
      }
      secondHolder.delegate = secondDelegate;
      this.provider87 = ProviderFactory.scoped(this, 87);
      // provider78 is created after the index 79 holder is bound, even though its index is lower.
      this.provider78 = ProviderFactory.scoped(this, 78);
      this.provider88 = ProviderFactory.scoped(this, 88);
      // Index 1 is one of the last suppliers made, after indices 78 and 88.
      this.provider1 = ProviderFactory.scoped(this, 1);
      this.provider89 = ProviderFactory.scoped(this, 89);
      this.provider90 = ProviderFactory.scoped(this, 90);
      this.provider91 = ProviderFactory.scoped(this, 91);
      this.provider92 = ProviderFactory.scoped(this, 92);
      this.provider93 = ProviderFactory.scoped(this, 93);
      this.provider94 = ProviderFactory.scoped(this, 94);
      // ManagerProvider0 is given the same holder-and-index pair that scoped receives everywhere
      // else; LazyUtils.lazy wraps it, and that wrapper is what gets stored.
      this.wrappedProvider95 = LazyUtils.lazy(new ManagerProvider0(this, 95));
      // Index 96 is the last assignment, so when the constructor returns every final field here
      // has been assigned.
      this.provider96 = ProviderFactory.scoped(this, 96);
   }
}
