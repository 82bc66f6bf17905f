package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.phrase.data.local.db.dao.CachedPageDao_Impl;
import app.cache.dao.PhraseSource;
import app.util.text.codec.bytes.ByteStringDecoder;
import common.strings.StringDecoder;
import oO0Oo0Oo.oo00oooO.o0OO0oOO_2;
import oO0Oo0Oo.oo00oooO.o0OooOo;
import oO0Oo0Oo.oo00oooO.oOOo0oO0;
import oO0Oo0Oo.oo00oooO.oOo0o0O0.oo00O0oO_2;
import oO0Oo0Oo.oo00oooO.oOo0o0O0.ooO0O0OO;

public final class PhraseDatabase_Impl extends PhraseDatabase {
  public volatile PhraseSource _cachedPageDao;

  public static final int VERSION = 0;


  @Override
  public o0OooOo oOOoo0O0() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    final HashSet<String> _tmpTables1 = new HashSet<String>(1);
    _tmpTables1.add(StringDecoder.decode(new byte[]{}, 54));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 107), _tmpTables1);
    final HashSet<String> _tmpTables2 = new HashSet<String>(1);
    _tmpTables2.add(StringDecoder.decode(new byte[]{}, 196));
    _viewTables.put(ByteStringDecoder.decode(new byte[]{}, 10), _tmpTables2);
    final HashSet<String> _tmpTables3 = new HashSet<String>(1);
    _tmpTables3.add(StringDecoder.decode(new byte[]{}, 46));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 250), _tmpTables3);
    final HashSet<String> _tmpTables4 = new HashSet<String>(1);
    _tmpTables4.add(StringDecoder.decode(new byte[]{}, 188));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 251), _tmpTables4);
    return new o0OooOo(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 192));
  }

  @Override
  public PhraseSource getCachedPageDao() {
    if (_cachedPageDao != null) {
      return _cachedPageDao;
    } else {
      synchronized(this) {
        if(_cachedPageDao == null) {
          _cachedPageDao = new CachedPageDao_Impl(this);
        }
        return _cachedPageDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> oo00O0oO() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PhraseSource.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public oO0Oo0Oo.oo000o0o.o0oo0oo.oOOoo0O0 ooO0O0OO(o0OO0oOO_2 configuration) {
    final oOOo0oO0 _openCallback = new oOOo0oO0(configuration, new oOOo0oO0.o0oo0oo(1) {
      @Override
      public void o0oo0oo(oO0Oo0Oo.oo000o0o.o0oo0oo.oO0Oo00o _db) {
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 162));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 99));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 149));
        _db.o00Oo0O0(StringDecoder.decode(new byte[]{}, 179));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 191));
        _db.o00Oo0O0(StringDecoder.decode(new byte[]{}, 44));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 183));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 10));
        _db.o00Oo0O0(StringDecoder.decode(new byte[]{}, 129));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 185));
        _db.o00Oo0O0(StringDecoder.decode(new byte[]{}, 43));
      }

      @Override
      public void o0OooOoo(oO0Oo0Oo.oo000o0o.o0oo0oo.oO0Oo00o _db) {
        oO0Oo0Oo.oo00oooO.oOo0o0O0.oO0Oo00o.o0oo0oo(_db);
      }

      @Override
      public void oOOoo0O0(oO0Oo0Oo.oo000o0o.o0oo0oo.oO0Oo00o _db) {
        final RoomDatabase _database = PhraseDatabase_Impl.this;
        final int _version = VERSION;
        final List<RoomDatabase.oO0Oo00o> _callbacks = _database.o00Oo0O0;
        if (_callbacks != null) {
          // Registered callbacks are only checked to be non-null here.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(PhraseDatabase_Impl.this.o00Oo0O0.get(_i));
          }
        }
      }

      @Override
      public void ooO0O0OO(oO0Oo0Oo.oo000o0o.o0oo0oo.oO0Oo00o _db) {
        final RoomDatabase _database = PhraseDatabase_Impl.this;
        final int _version = VERSION;
        _database.o0oo0oo_4 = _db;
        PhraseDatabase_Impl.this.oOooOoOO(_db);
        final List<RoomDatabase.oO0Oo00o> _callbacks = PhraseDatabase_Impl.this.o00Oo0O0;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PhraseDatabase_Impl.this.o00Oo0O0.get(_i).o0oo0oo(_db);
          }
        }
      }

      @Override
      public void oO0Oo00o(oO0Oo0Oo.oo000o0o.o0oo0oo.oO0Oo00o _db) {
        _db.o00Oo0O0(StringDecoder.decode(new byte[]{}, 5));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 28));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 205));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 161));
        _db.o00Oo0O0(ByteStringDecoder.decode(new byte[]{}, 17));
        final RoomDatabase _database = PhraseDatabase_Impl.this;
        final int _version = VERSION;
        final List<RoomDatabase.oO0Oo00o> _callbacks = _database.o00Oo0O0;
        if (_callbacks != null) {
          // Registered callbacks are only checked to be non-null here.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(PhraseDatabase_Impl.this.o00Oo0O0.get(_i));
          }
        }
      }

      @Override
      public void oo00O0oO(oO0Oo0Oo.oo000o0o.o0oo0oo.oO0Oo00o _db) {
      }

      @Override
      public oOOo0oO0.oO0Oo00o oo00000o(oO0Oo0Oo.oo000o0o.o0oo0oo.oO0Oo00o _db) {
        final HashMap<String, ooO0O0OO.o0oo0oo> _columnsPhrase = new HashMap<String, ooO0O0OO.o0oo0oo>(7);
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 135), new ooO0O0OO.o0oo0oo(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 248), true, 1, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 251), new ooO0O0OO.o0oo0oo(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 22), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 196), new ooO0O0OO.o0oo0oo(ByteStringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 54), true, 0, null, 1));
        _columnsPhrase.put(ByteStringDecoder.decode(new byte[]{}, 65), new ooO0O0OO.o0oo0oo(StringDecoder.decode(new byte[]{}, 12), ByteStringDecoder.decode(new byte[]{}, 45), true, 0, null, 1));
        _columnsPhrase.put(ByteStringDecoder.decode(new byte[]{}, 16), new ooO0O0OO.o0oo0oo(ByteStringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 103), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 199), new ooO0O0OO.o0oo0oo(StringDecoder.decode(new byte[]{}, 218), ByteStringDecoder.decode(new byte[]{}, 174), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 233), new ooO0O0OO.o0oo0oo(ByteStringDecoder.decode(new byte[]{}, 252), ByteStringDecoder.decode(new byte[]{}, 15), false, 0, null, 1));
        final HashSet<ooO0O0OO.oO0Oo00o> _foreignKeysPhrase = new HashSet<ooO0O0OO.oO0Oo00o>(0);
        final HashSet<ooO0O0OO.ooO0O0OO_2> _indicesPhrase = new HashSet<ooO0O0OO.ooO0O0OO_2>(4);
        _indicesPhrase.add(new ooO0O0OO.ooO0O0OO_2(StringDecoder.decode(new byte[]{}, 106), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 227))));
        _indicesPhrase.add(new ooO0O0OO.ooO0O0OO_2(ByteStringDecoder.decode(new byte[]{}, 24), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 17))));
        _indicesPhrase.add(new ooO0O0OO.ooO0O0OO_2(StringDecoder.decode(new byte[]{}, 34), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 182))));
        _indicesPhrase.add(new ooO0O0OO.ooO0O0OO_2(StringDecoder.decode(new byte[]{}, 245), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 10))));
        final ooO0O0OO _infoPhrase = new ooO0O0OO(ByteStringDecoder.decode(new byte[]{}, 110), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
        final ooO0O0OO _existingPhrase = ooO0O0OO.o0oo0oo(_db, StringDecoder.decode(new byte[]{}, 252));
        if (! _infoPhrase.equals(_existingPhrase)) {
          return new oOOo0oO0.oO0Oo00o(false, StringDecoder.decode(new byte[]{}, 24) + _infoPhrase + StringDecoder.decode(new byte[]{}, 149) + _existingPhrase);
        }
        final oo00O0oO_2 _infoCachedPage = new oo00O0oO_2(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 170));
        final oo00O0oO_2 _existingCachedPage = oo00O0oO_2.o0oo0oo(_db, ByteStringDecoder.decode(new byte[]{}, 84));
        if (! _infoCachedPage.equals(_existingCachedPage)) {
          return new oOOo0oO0.oO0Oo00o(false, StringDecoder.decode(new byte[]{}, 139) + _infoCachedPage + StringDecoder.decode(new byte[]{}, 93) + _existingCachedPage);
        }
        final oo00O0oO_2 _infoReportInfo = new oo00O0oO_2(ByteStringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 100));
        final oo00O0oO_2 _existingReportInfo = oo00O0oO_2.o0oo0oo(_db, StringDecoder.decode(new byte[]{}, 36));
        if (! _infoReportInfo.equals(_existingReportInfo)) {
          return new oOOo0oO0.oO0Oo00o(false, ByteStringDecoder.decode(new byte[]{}, 28) + _infoReportInfo + StringDecoder.decode(new byte[]{}, 93) + _existingReportInfo);
        }
        final oo00O0oO_2 _infoDownloadInfo = new oo00O0oO_2(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 212));
        final oo00O0oO_2 _existingDownloadInfo = oo00O0oO_2.o0oo0oo(_db, StringDecoder.decode(new byte[]{}, 18));
        if (! _infoDownloadInfo.equals(_existingDownloadInfo)) {
          return new oOOo0oO0.oO0Oo00o(false, StringDecoder.decode(new byte[]{}, 125) + _infoDownloadInfo + ByteStringDecoder.decode(new byte[]{}, 201) + _existingDownloadInfo);
        }
        final oo00O0oO_2 _infoAdConfig = new oo00O0oO_2(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 59));
        final oo00O0oO_2 _existingAdConfig = oo00O0oO_2.o0oo0oo(_db, ByteStringDecoder.decode(new byte[]{}, 170));
        if (! _infoAdConfig.equals(_existingAdConfig)) {
          return new oOOo0oO0.oO0Oo00o(false, StringDecoder.decode(new byte[]{}, 205) + _infoAdConfig + ByteStringDecoder.decode(new byte[]{}, 184) + _existingAdConfig);
        }
        return new oOOo0oO0.oO0Oo00o(true, null);
      }
    }, ByteStringDecoder.decode(new byte[]{}, 79), ByteStringDecoder.decode(new byte[]{}, 201));
    final Context _context = configuration.oO0Oo00o;
    final String _name = configuration.oOOoo0O0;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final oO0Oo0Oo.oo000o0o.o0oo0oo.oOOoo0O0.oO0Oo00o _sqliteConfig = new oO0Oo0Oo.oo000o0o.o0oo0oo.oOOoo0O0.oO0Oo00o(_context, _name, _openCallback, false);
    final oO0Oo0Oo.oo000o0o.o0oo0oo.oOOoo0O0 _helper = configuration.o0oo0oo.o0oo0oo(_sqliteConfig);
    return _helper;
  }
}
