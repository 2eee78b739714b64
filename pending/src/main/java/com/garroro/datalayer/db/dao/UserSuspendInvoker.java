package com.garroro.datalayer.db.dao;

import com.garroro.datalayer.db.dto.User;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block for UserDaoImpl that delegates saving to the UsersDao default method.
 */
public final class UserSuspendInvoker implements Function1 {
   public final UserDaoImpl dao;
   public final User user;

   public UserSuspendInvoker(UserDaoImpl dao, User user) {
      this.dao = dao;
      this.user = user;
   }

   // Runs the interface's default implementation for the user inside the caller's coroutine.
   @Override
   public final Object invoke(Object argument) {
      // The single argument is the continuation the suspend call resumes through.
      Continuation continuation = (Continuation)argument;
      UserDaoImpl dao = this.dao;
      return UsersDao.DefaultImpls.saveUser(dao, this.user, continuation);
   }
}
