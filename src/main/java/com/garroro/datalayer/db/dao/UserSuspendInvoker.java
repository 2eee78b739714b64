package com.garroro.datalayer.db.dao;

import com.garroro.datalayer.db.dto.User;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block for UserDaoHolder that delegates saving to the UsersDao default method.
 */
public final class UserSuspendInvoker implements Function1 {
   public final UserDaoHolder dao;
   public final User user;

   public UserSuspendInvoker(UserDaoHolder dao, User user) {
      this.dao = dao;
      this.user = user;
   }

   // Runs the interface's default implementation for the user inside the caller's coroutine.
   @Override
   public final Object invoke(Object argument) {
      // The single argument is the continuation the suspend call resumes through.
      Continuation continuation = (Continuation)argument;
      UserDaoHolder dao = this.dao;
      return UsersDao.DefaultImpls.updateUser(dao, this.user, continuation);
   }
}
